package cn.gartevel.ddsj_sj.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.activity.SuccessTipsActivity;
import cn.gartevel.ddsj_sj.adapter.ServiceImageAdatper;
import cn.gartevel.ddsj_sj.address.AddressActivity;
import cn.gartevel.ddsj_sj.comon.AppInfo;
import cn.gartevel.ddsj_sj.entity.Address;
import cn.gartevel.ddsj_sj.ui.base.Application;
import cn.gartevel.ddsj_sj.utils.Api;
import cn.gartevel.ddsj_sj.utils.SharePreferenceUtil;
import cn.gartevel.ddsj_sj.view.DialogAlertView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceFragment extends Fragment implements OnClickListener,OnItemClickListener{
	
	/**
	 * RG_REQUEST and PROVICE_REQUEST share the value 100, so onActivityResult treats any result
	 * for request code 100 as an address result.
	 */
	public static final int RG_REQUEST = 100;
	public static final int PROVICE_REQUEST=100;
	public static final int CITY_REQUEST=200;
	public static final int COUNTY_REQUEST=300;
	private final String TAG = ProductFragment.class.getSimpleName();
	/**
	 * Folder on external storage where takeCamera creates the files that camera captures are
	 * written into.
	 */
	private static final String ROOTPATH = Environment.getExternalStorageDirectory().getAbsolutePath()+"/ImageTest";
	private static final int CAMERA = 10;
	private static final int ALBUM = 11;
	/**
	 * Upper bound on datas size, add slot included. For example, three photos plus the add slot
	 * make four entries; filling the slot gives five entries (four photos plus a new add slot),
	 * and filling that one gives five photos and no add slot.
	 */
	private static int MAX_PHOTO_COUNT=5;
	private ServiceImageAdatper adapter;
	/**
	 * Grid position of the last tapped cell, set in onItemClick and read by showSelectDialog,
	 * updateGredView and deletePhoto. A camera or album result therefore lands in the cell that
	 * was tapped. It stays -1 until the first tap.
	 */
	private int currentIndex=-1;
	/**
	 * Chooser labels for the current tap. The order matters because the dialog handler maps index
	 * 0 to camera, 1 to album and 2 to delete.
	 */
	private String[] items = null;
	private String[] get = new String[]{"相机", "相册"};
	private String[] hasDelete = new String[]{"相机", "相册", "删除"};
	private List<PhotoData> datas = new ArrayList<ServiceFragment.PhotoData>();
	private GridView gridview;
	private RelativeLayout mAddressSelectLayout;
	private Button btn_release;
	private ImageView mimg1,mimg2,mimg3,mimg4;
	private Context mContext;
	/**
	 * Absolute path of the file created for the pending camera capture. onActivityResult reads it
	 * back to record the photo or delete the empty file.
	 */
	private String photoPath;
	private Map<String,Object> uploadMap;
	private SharePreferenceUtil mSpUtil;
	private EditText product_name,product_price,product_explain,merchant_explain,
	product_keyword,contact_person, merchant_phone, merchant_address,et_street;
	private EditText product_brand;
	private String productName,productPrice,productExplain,merchantExplain,
	productKeyword,contactPerson, merchantPhone, merchantAddress,productBrand;
	/**
	 * Region codes from the last address result, sent by ReleaseProduct. They are null until an
	 * address is picked, and countycode is empty when no county was returned.
	 */
	private String provicecode,citycode,countycode;
	private String province_code,city_code,area_code;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_service,null);
		mContext = getActivity();
		initViews(view);
		return view;
	}
	/**
	 * Resets datas to a single empty PhotoData, so the grid starts with only the add cell. Phone
	 * and contact name are prefilled from the stored user data.
	 */
	private void initViews(View view) {
		mSpUtil = Application.getInstance().getSpUtil();
		gridview = (GridView) view.findViewById(R.id.grid_view);
		datas.clear();
		datas.add(new PhotoData());
		adapter=new ServiceImageAdatper(getActivity(), datas);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(this);
		btn_release=(Button) view.findViewById(R.id.btn_release);
		btn_release.setOnClickListener(this);
		mAddressSelectLayout=(RelativeLayout) view.findViewById(R.id.select_address);
		mAddressSelectLayout.setOnClickListener(this);
		product_name=(EditText) view.findViewById(R.id.product_name);
		product_brand=(EditText) view.findViewById(R.id.product_brand);
		product_price=(EditText) view.findViewById(R.id.product_price);
		product_explain=(EditText) view.findViewById(R.id.product_explain);
		merchant_explain=(EditText) view.findViewById(R.id.merchant_explain);
		product_keyword=(EditText) view.findViewById(R.id.product_keyword);
		contact_person=(EditText) view.findViewById(R.id.contact_person);
		merchant_phone=(EditText) view.findViewById(R.id.merchant_phone);
		merchant_address=(EditText) view.findViewById(R.id.merchant_address);
		et_street=(EditText) view.findViewById(R.id.et_street);
		merchant_phone.setText(mSpUtil.getUserPhone());
		contact_person.setText(mSpUtil.getTrueName());
	}
	public void showErrorDialog(String errorStr) {
		// Shows a custom dialog with the given message. Tapping its cancel row dismisses it.
		DialogAlertView dialog=new DialogAlertView(mContext,R.style.Dialog);
		dialog.setView(R.layout.dialog_error);
		dialog.show();
		TextView error=(TextView) dialog.getWindow().findViewById(R.id.tv_error);
		LinearLayout cancel=(LinearLayout) dialog.getWindow().findViewById(R.id.ll_cancel);
		error.setText(errorStr);
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.select_address:
			startActivityForResult(new Intent(getActivity(),AddressActivity.class), PROVICE_REQUEST);
			break;
		case R.id.btn_release:
			// The values are copied into fields because ReleaseProduct reads them later. The
			// keyword is kept as typed, without trimming.
			productName = product_name.getText().toString().trim();
			productBrand = product_brand.getText().toString().trim();
			productPrice = product_price.getText().toString().trim();
			productExplain = product_explain.getText().toString().trim();
			merchantExplain = merchant_explain.getText().toString().trim();
			productKeyword = product_keyword.getText().toString();
			contactPerson = contact_person.getText().toString().trim();
			merchantPhone = merchant_phone.getText().toString().trim();
			merchantAddress = merchant_address.getText().toString().trim();
			// Publishing needs both the settled flag in mSpUtil and a non-empty address. Otherwise
			// an error dialog explains which step is missing.
			if (mSpUtil.getIsSettled()) {
				if (!merchantAddress.equals("")) {
					ReleaseProduct();
				} else {
					showErrorDialog("请选择地址");
				}
			}else {
				showErrorDialog("暂不能发布产品,请先填写商家认证资料");
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		currentIndex=position;
		showSelectDialog();
	}
	//选择相机或相册
	void showSelectDialog(){
		// An empty uri marks the add slot, which only offers camera and album. A filled cell also
		// offers delete, and choosing camera or album on it replaces its photo.
		if (TextUtils.isEmpty(datas.get(currentIndex).uri)) {
			items=get;
		}else {
			items=hasDelete;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());  
		builder.setTitle("请选择").setItems(items, new DialogInterface.OnClickListener() {  
			 public void onClick(DialogInterface dialog, int which) {  
				 if (which==0) {
					 takeCamera();
				 }else if(which==1){
					 takeAlbum();
				 }else {
					 deletePhoto();
				 }
		            
		        }  

		    });  
			builder.show();  
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode==CAMERA) {
			// On cancel, the empty file that takeCamera created beforehand is removed.
			if (resultCode==Activity.RESULT_OK) {
				updateGredView(photoPath,CAMERA);
			} else {
				new File(photoPath).delete();
			}
		}else if(requestCode==ALBUM && Activity.RESULT_OK == resultCode){
			 
			    // The album returns a content Uri. The file path is read from the MediaStore DATA
			    // column of the first row, column 0 being the only one queried.
			    Uri selectedImage = data.getData(); //获取系统返回的照片的Uri    
			     
			    System.out.println("======="+selectedImage+"===="+selectedImage.getPath());
			    String[] filePathColumn = {MediaStore.Images.Media.DATA};//从系统表中查询指定Uri 对应的照片   
			     
			    Cursor cursor = getActivity().getContentResolver().query(selectedImage,filePathColumn, null, null, null); 
			     
			    cursor.moveToFirst();  //将光标移至开头    
			     
			    String picturePath = cursor.getString(0);  //获取照片路径   
			    cursor.close();
			     
			    updateGredView(picturePath,ALBUM);
		}
		// Only PROVICE_REQUEST is matched here, because camera (10) and album (11) fall to
		// default. The address branch runs for any resultCode as long as data is non-null.
		switch (requestCode) {
		case PROVICE_REQUEST:
			if (data != null) {
				// Flag "1" returns province and city only, while "2" also returns the county. With
				// "1", countycode is cleared. The codes are kept in fields
				// for ReleaseProduct and also saved through mSpUtil.
				if (data.getStringExtra("mflag").equals("1")) {
					String provice = data.getStringExtra("provice");
					provicecode = data.getStringExtra("provicecode");
					String city = data.getStringExtra("city");
					citycode = data.getStringExtra("citycode");
					countycode = "";
					mSpUtil.setProvicAddress(provice);
					mSpUtil.setCityAddress(city);
					mSpUtil.setProvicCode(provicecode);
					mSpUtil.setCityCode(citycode);
					System.out.println("=========="+provice+city);
					merchant_address.setText(provice+city);
				}else if(data.getStringExtra("mflag").equals("2")){
					
					String provice = data.getStringExtra("provice");
					provicecode = data.getStringExtra("provicecode");
					String city = data.getStringExtra("city");
					citycode = data.getStringExtra("citycode");
					String county = data.getStringExtra("county");
					countycode = data.getStringExtra("countycode");
					mSpUtil.setProvicAddress(provice);
					mSpUtil.setCityAddress(city);
					mSpUtil.setCountyAddress(county);
					mSpUtil.setProvicCode(provicecode);
					mSpUtil.setCityCode(citycode);
					mSpUtil.setCountyCode(countycode);
					merchant_address.setText(provice+city+county);
				}
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void updateGredView(String uri,int tag){
		// Read before the uri is overwritten, because it tells a fill of the add slot apart from
		// replacing an existing photo. A replacement swaps the entry in place and adds no slot.
		boolean filled = !TextUtils.isEmpty(datas.get(currentIndex).uri);
		datas.get(currentIndex).uri = "file://"+uri;
		datas.get(currentIndex).tag = tag;
		if (!filled && datas.size()<MAX_PHOTO_COUNT) {
			// The empty "add" slot is inserted at the front, not the back, and only when the empty
			// slot was filled while fewer than MAX_PHOTO_COUNT entries exist. For example, [empty]
			// with index 0 filled becomes [empty, photo]. Once the fifth entry is filled, no empty
			// slot is added, so the grid tops out at five photos.
			datas.add(0, new PhotoData());
		}
		adapter.notifyDataSetChanged();
	}
	private void takeCamera(){
		
		PackageManager pm = getActivity().getPackageManager();
		boolean hasCamera = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
		if (hasCamera) {
			Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
	            // Create the File where the photo should go
	            File photoFile = null;
	            try {
	            	String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	            	String imageFileName = "JPEG" + timeStamp;
	            	File storageDir = new File(ROOTPATH);
	            	if (!storageDir.exists()) {
	                	storageDir.mkdirs();
					}
	            	// The file is named after the timestamp down to the second, inside ROOTPATH.
	            	photoFile = new File(storageDir, timeStamp+".jpg");
	            	photoFile.createNewFile();
	            	photoPath = photoFile.getAbsolutePath();
	            } catch (IOException ex) {
	                // Error occurred while creating the File
	            	photoFile = null;
	            }
	            // Continue only if the File was successfully created
	            if (photoFile != null) {
	            	takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(photoFile));
	                startActivityForResult(takePictureIntent, CAMERA);
	            }
	        }
		}else {
			Toast.makeText(getActivity(), "未检测到相机,该功能无法使用...", Toast.LENGTH_SHORT).show();
		}
		
	}
	private void takeAlbum(){
		// Opens the gallery picker for external images. The result arrives in onActivityResult
		// under ALBUM.
		Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		startActivityForResult(intent, ALBUM);
	}
	private void deletePhoto(){
		PhotoData photo = datas.get(currentIndex);
		// Only camera files are deleted, since takeCamera created them. Album picks point at
		// gallery files and are left on disk.
		if (photo.tag==CAMERA) {
			File file = new File(photo.uri.replace("file://", ""));
			file.delete();
		}
		// Example: [a,b,c,d,e] with c deleted becomes [a,b,d,e]. Its first entry has a uri, so an
		// add slot is prepended, giving [empty,a,b,d,e].
		datas.remove(currentIndex);
		// Puts the empty add slot back at the front when the list has none.
		if (datas.size()==0 || !TextUtils.isEmpty(datas.get(0).uri)) {
			datas.add(0, new PhotoData());
		}
		adapter.notifyDataSetChanged();
	}
	/**
	 * One grid cell. An empty uri is the add slot, and tag records whether a photo came from
	 * CAMERA or ALBUM, which decides if deletePhoto removes the file.
	 */
	public class PhotoData{
		/**10--相机   11--相册*/ 
		int tag;
		public String uri="";
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Builds a fresh Address. When its getAddress returns non-null, merchant_address is
		// overwritten with that value followed by its street.
		Address address=new Address();
		if (address.getAddress()!=null) {
			merchant_address.setText(address.getAddress()+address.getStreet());
		}
	}
	/**
	 * 发布商品
	 */
	private void ReleaseProduct() {
		System.out.println(provicecode+","+citycode+","+countycode);
		// Sends FunCode 201 and TYPE 2 with the user id and key from mSpUtil, the region codes
		// from the last address result, and the form text. The street field is appended to
		// merchantAddress.
		AjaxParams params=new AjaxParams();
		params.put("FunCode", "201");
		params.put("MERCHANTID", mSpUtil.getUserId());
		params.put("USERKEY", mSpUtil.getUserPswd());
		params.put("PROVINCECODE",provicecode );
		params.put("CITYCODE",citycode );
		params.put("AREACODE",countycode);
		params.put("MERCHANTNAME",productName );
		params.put("BRAND", productBrand);
		params.put("PRICE", productPrice);
		params.put("PRODUCTINTRODUCTION",productExplain );
		params.put("MERCHANTINTRODUCTION", merchantExplain);
		params.put("MERCHANTADDR", merchantAddress+et_street.getText().toString().trim());
		params.put("MERCHANTPHONE", merchantPhone);
		params.put("CONTACTPERSONNAME",contactPerson );
		params.put("KEYWORD", productKeyword);
		params.put("TYPE", "2");
		// datas always keeps at least one entry after initViews, so a map is returned. It holds
		// only the photos whose files exist.
		uploadMap = getUploadMap(datas);
		if (uploadMap!=null) {
			Set<Entry<String, Object>> entrySet = uploadMap.entrySet();
			for (Entry<String, Object> entry : entrySet) {
				File file = new File(((File)entry.getValue()).getAbsolutePath());
	            try {
	                // If a file cannot be opened, the exception is logged and that image is left
	                // out while the request still goes ahead.
	                params.put(entry.getKey().toString(), file);
	            } catch (FileNotFoundException e) {
	                e.printStackTrace();
	            }
	        }
		}
		Api api = new Api(mContext, new AjaxCallBack<Object>(){
			@Override
			public void onSuccess(Object t) {
				AppInfo.closeDialog();
				String json = t.toString();
				try {
					JSONObject obj = new JSONObject(json);
					String code = obj.getString("code");
					// Code "0" means success. The product fields are cleared, while contact, phone
					// and address are kept, and SuccessTipsActivity opens. Any other code only
					// closes the dialog, and unparsable JSON shows the generic error toast.
					if (code.equals("0")) {
						product_name.setText("");
						product_brand.setText("");
						product_price.setText("");
						product_explain.setText("");
						merchant_explain.setText("");
						product_keyword.setText("");
						uploadMap.clear();
						startActivity(new Intent(mContext,SuccessTipsActivity.class));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(mContext, mContext.getString(R.string.generic_error), Toast.LENGTH_SHORT).show();
				}
				super.onSuccess(t);
			}
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				AppInfo.closeDialog();
				// A transport failure closes the dialog and shows a toast. The form is left filled
				// so the user can retry.
				Toast.makeText(mContext, "发布商品失败",Toast.LENGTH_SHORT).show();
				super.onFailure(t, errorNo, strMsg);
			}
		});
		api.ReleaseProduct(params);
		// The progress dialog is shown after the request is started and is closed by both callbacks.
		AppInfo.showDialog(getActivity(), "");
	}
	/**
	 * Keys use each entry's position in datas, so the numbers follow grid order. For example,
	 * [empty,a,b] yields ProductImage1 and ProductImage2 when both files exist. An entry whose
	 * file is missing leaves a gap in the numbering.
	 */
	private Map<String,Object> getUploadMap(List<PhotoData> datas){
		Map<String,Object> maps = null;
		if (datas!=null && datas.size()>0) {
			maps = new HashMap<String, Object>();
			for(int i=0;i<datas.size();i++){
				File file = new File(datas.get(i).uri.replace("file://", ""));
				if (file.exists()) {
					maps.put("ProductImage"+i, file);
				}
			}
			return maps;
		}
		return maps;
	}
}
